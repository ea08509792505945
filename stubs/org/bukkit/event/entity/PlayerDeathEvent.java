// Stand-in for the server's API.
package org.bukkit.event.entity;

import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, extends no Event class and carries no drops.
 */
public class PlayerDeathEvent {
    private final Player player;
    private Component message;

    public PlayerDeathEvent(Player player, Component message) { this.player = player; this.message = message; }
    public Player getEntity() { return player; }
    public Component deathMessage() { return message; }
    public void deathMessage(Component message) { this.message = message; }
}

// Stand-in for the server's API.
package org.bukkit.event.player;

import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's, extends no Event class and has no getAdvancement.
 */
public class PlayerAdvancementDoneEvent {
    private final Player player;
    private Component message;

    public PlayerAdvancementDoneEvent(Player player, Component message) { this.player = player; this.message = message; }
    public Player getPlayer() { return player; }
    public Component message() { return message; }
    public void message(Component message) { this.message = message; }
}

// Stand-in for the server's API.
package io.papermc.paper.chat;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;

/**
 * Unlike Paper's, lacks the static viewerUnaware and defaultRenderer factories.
 */
public interface ChatRenderer {
    Component render(Player source, Component displayName, Component message, Audience viewer);

    interface ViewerUnaware { Component render(Player source, Component displayName, Component message); }
}

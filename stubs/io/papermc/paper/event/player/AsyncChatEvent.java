// Stand-in for the server's API.
package io.papermc.paper.event.player;

import io.papermc.paper.chat.ChatRenderer;
import org.bukkit.entity.Player;

public class AsyncChatEvent {
    private final Player player;
    private ChatRenderer renderer;

    public AsyncChatEvent(Player player, ChatRenderer renderer) { this.player = player; this.renderer = renderer; }
    public Player getPlayer() { return player; }
    public ChatRenderer renderer() { return renderer; }
    /**
     * This stub keeps a null renderer, while Paper rejects one.
     */
    public void renderer(ChatRenderer renderer) { this.renderer = renderer; }
}

/*
 * Checks that the enabled plug-in shows an invisible player's name as 123 in death, chat and
 * advancement messages, and leaves other text as it is. Each check enables a fresh plug-in, sends
 * one hand-built event through that plug-in's server and compares the returned event as plain
 * text.
 */
package me.syrimex.invisibleKills;

import static net.kyori.adventure.text.Component.text;
import static org.junit.Assert.*;

import io.papermc.paper.chat.ChatRenderer;
import io.papermc.paper.event.player.AsyncChatEvent;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.flattener.ComponentFlattener;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class InvisibleKillsTest {
    private final Player bob = new Player("Bob", null);
    private final Player eve = new Player("Eve", bob, PotionEffectType.INVISIBILITY);

    /**
     * Each plug-in owns its own Server, so handlers registered by one call never build up across
     * calls.
     */
    private <T> T call(T event) throws Exception {
        InvisibleKills plugin = new InvisibleKills();
        plugin.onEnable();
        return plugin.getServer().callEvent(event);
    }

    private static String plain(Component message) {
        StringBuilder text = new StringBuilder();
        ComponentFlattener.basic().flatten(message, text::append);
        return text.toString();
    }

    @Test
    public void death() throws Exception {
        // Eve is invisible, so her name is masked whether she is the killer or the victim; Bob
        // dying alone, or a null message, passes through unchanged.
        assertEquals("Bob 123", plain(call(new PlayerDeathEvent(new Player("Bob", eve), text("Bob Eve"))).deathMessage()));
        assertEquals("123 Bob", plain(call(new PlayerDeathEvent(eve, text("Eve Bob"))).deathMessage()));
        assertEquals("Bob", plain(call(new PlayerDeathEvent(bob, text("Bob"))).deathMessage()));
        assertNull(call(new PlayerDeathEvent(bob, null)).deathMessage());
    }

    @Test
    public void chat() throws Exception {
        ChatRenderer renderer = (source, name, message, viewer) -> name.append(message);
        // Eve's wrapped renderer must mask both the display name and the message, turning "Eve"
        // plus " Eve" into "123 123", while Bob keeps the very same renderer instance.
        assertEquals("123 123", plain(call(new AsyncChatEvent(eve, renderer)).renderer().render(eve, text("Eve"), text(" Eve"), null)));
        assertSame(renderer, call(new AsyncChatEvent(bob, renderer)).renderer());
    }

    @Test
    public void advancement() throws Exception {
        assertEquals("123", plain(call(new PlayerAdvancementDoneEvent(eve, text("Eve"))).message()));
    }
}

package me.syrimex.invisibleKills;

import io.papermc.paper.chat.ChatRenderer;
import io.papermc.paper.event.player.AsyncChatEvent;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextReplacementConfig;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAdvancementDoneEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public final class InvisibleKills extends JavaPlugin implements Listener {

    // Obfuscated placeholder shown in place of an invisible player's name
    private static final Component HIDDEN_NAME =
            Component.text("123").decorate(TextDecoration.OBFUSCATED);

    @Override
    public void onEnable() {
        // Registering the plugin itself is what activates the three handlers.
        getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("InvisibleKills enabled.");
    }

    @Override
    public void onDisable() {
        getLogger().info("InvisibleKills disabled.");
    }

    private boolean isInvisible(Player player) {
        return player.hasPotionEffect(PotionEffectType.INVISIBILITY);
    }

    /**
     * Every exact occurrence of target anywhere in the component tree is replaced, and a new
     * component is returned rather than message being changed.
     */
    private Component replaceName(Component message, String target, Component replacement) {
        // Replace literal occurrences of the player's name with the given Component
        return message.replaceText(TextReplacementConfig.builder()
                .matchLiteral(target)
                .replacement(replacement)
                .build());
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerDeath(PlayerDeathEvent event) {
        Component deathMsg = event.deathMessage();
        if (deathMsg == null) return;

        Player victim = event.getEntity();
        // getKiller is null when no player is credited with the kill, which the null check below
        // covers.
        Player killer = victim.getKiller();

        // Replace victim's name when invisible
        if (isInvisible(victim)) {
            // The victim and killer checks are independent, so one message can have both names
            // hidden.
            deathMsg = replaceName(deathMsg, victim.getName(), HIDDEN_NAME);
        }

        // Replace killer's name when invisible
        if (killer != null && isInvisible(killer)) {
            deathMsg = replaceName(deathMsg, killer.getName(), HIDDEN_NAME);
        }

        event.deathMessage(deathMsg);
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onChat(AsyncChatEvent event) {
        Player player = event.getPlayer();
        if (!isInvisible(player)) return;

        // Wrap the original renderer so the name is replaced after rendering
        ChatRenderer originalRenderer = event.renderer();

        event.renderer((source, sourceDisplayName, message, viewer) -> {
            // ViewerUnaware renderers take no viewer, so their three-argument form is called.
            Component rendered = originalRenderer instanceof ChatRenderer.ViewerUnaware viewerUnaware
                    ? viewerUnaware.render(source, sourceDisplayName, message)
                    : originalRenderer.render(source, sourceDisplayName, message, viewer);

            return replaceName(rendered, player.getName(), HIDDEN_NAME);
        });
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void onAdvancement(PlayerAdvancementDoneEvent event) {
        Component msg = event.message();
        // A null message means no announcement will be shown, so there is nothing to rewrite.
        if (msg == null) return;

        Player player = event.getPlayer();
        if (!isInvisible(player)) return;

        event.message(replaceName(msg, player.getName(), HIDDEN_NAME));
    }
}

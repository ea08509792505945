// Stand-in for the server's API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.potion.PotionEffectType;

public record Player(String getName, Player getKiller, PotionEffectType... effects) {
    /**
     * Effects here are fixed at construction and never expire.
     */
    public boolean hasPotionEffect(PotionEffectType type) { return List.of(effects).contains(type); }
}

// Stand-in for Minecraft 1.21.1, which is not served here.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.*;

/** The profiles of the players who have joined, by UUID. */
public class GameProfileCache {
    private final Map<UUID, GameProfile> profiles = new HashMap<>();

    public void add(GameProfile profile) { profiles.put(profile.getId(), profile); }

    public Optional<GameProfile> get(UUID id) { return Optional.ofNullable(profiles.get(id)); }
}

// Stand-in for Mojang's authlib (com.mojang.authlib), which is not served here.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID getId, String getName) {
}

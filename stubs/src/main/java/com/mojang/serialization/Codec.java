// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization), which is not served here.
package com.mojang.serialization;

/** The persistent form of a data component; the stand-in saves no item stacks, so it carries no methods. */
public interface Codec<A> {
}

// Stand-in for DataFixerUpper's MapCodec, not that library's code: the mod only declares one.
package com.mojang.serialization;

public class MapCodec<A> {
}

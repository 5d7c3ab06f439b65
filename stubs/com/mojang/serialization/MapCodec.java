// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

/**
 * Empty here, unlike DataFixerUpper's abstract MapCodec with its encoding and decoding methods.
 */
public class MapCodec<A> {
}

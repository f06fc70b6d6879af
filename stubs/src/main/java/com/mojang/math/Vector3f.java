// Stand-in for Mojang's Vector3f, used here as a dust particle colour.
package com.mojang.math;

public record Vector3f(float x, float y, float z) {
}

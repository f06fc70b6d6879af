// Stand-in for Minecraft's BlockPos (and Vec3i, which it extends in the game): an immutable block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }

    public BlockPos m_7494_() { return m_6630_(1); }
    public BlockPos m_6630_(int n) { return new BlockPos(x, y + n, z); }
    public BlockPos m_7495_() { return m_6630_(-1); }
    public BlockPos m_142127_() { return m_142300_(Direction.NORTH); }
    public BlockPos m_142128_() { return m_142300_(Direction.SOUTH); }
    public BlockPos m_142125_() { return m_142300_(Direction.WEST); }
    public BlockPos m_142126_() { return m_142300_(Direction.EAST); }

    public BlockPos m_142300_(Direction direction) {
        return new BlockPos(x + direction.stepX, y + direction.stepY, z + direction.stepZ);
    }

    public BlockPos m_141952_(BlockPos other) { return new BlockPos(x + other.x, y + other.y, z + other.z); }
    public BlockPos m_141950_(BlockPos other) { return new BlockPos(x - other.x, y - other.y, z - other.z); }

    public double m_123331_(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean m_123314_(BlockPos other, double distance) {
        return m_123331_(other) < distance * distance;
    }

    /**
     * Vanilla prints BlockPos{x=…, y=…, z=…}, but this stub prints the three numbers separated by
     * spaces.
     */
    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}

// Stand-in for Minecraft's client: the player, level, open screen and crosshair target, which the
// example host sets.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player f_91074_;
    public Level f_91073_;
    public Screen f_91080_;
    public HitResult f_91077_;

    public static Minecraft m_91087_() { return INSTANCE; }
}

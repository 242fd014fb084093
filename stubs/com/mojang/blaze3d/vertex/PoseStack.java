// Stand-in for Minecraft 1.19.4 (not the game): the drawing transform; drawing here is text.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}

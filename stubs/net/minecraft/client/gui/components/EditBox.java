// Stand-in for Minecraft's EditBox, a text field.
package net.minecraft.client.gui.components;

public class EditBox {
}

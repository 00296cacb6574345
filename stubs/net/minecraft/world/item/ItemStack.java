// Stand-in for Minecraft's ItemStack: at most 64 to a stack.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);

	private final String item;
	private int count;

	public ItemStack(final String item, final int count) {
		this.item = item;
		this.count = count;
	}

	public String getItem() {
		return this.item;
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * Checks only the count, while Minecraft also treats EMPTY and air as empty.
	 */
	public boolean isEmpty() {
		return this.count <= 0;
	}

	public ItemStack split(final int amount) {
		final var taken = new ItemStack(this.item, Math.min(amount, this.count));
		this.count -= taken.count;
		return taken;
	}

	@Override
	public String toString() {
		return this.count + " " + this.item;
	}
}

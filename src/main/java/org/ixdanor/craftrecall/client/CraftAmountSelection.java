/*
 * Holds how many times a recipe should be placed: a count from 1 to 64, plus a stack flag that
 * takes over once stepping up reaches 64. Scrolling steps it up or down, and selectAmount clamps
 * any outside value back into that range.
 */
package org.ixdanor.craftrecall.client;

final class CraftAmountSelection {
	private static final int MIN_AMOUNT = 1;
	private static final int MAX_AMOUNT = 64;

	private int amount = MIN_AMOUNT;
	private boolean stack;

	int getAmount() {
		return this.amount;
	}

	boolean isStack() {
		return this.stack;
	}

	boolean increase() {
		if (this.stack) {
			return false;
		}
		if (this.amount + 1 >= MAX_AMOUNT) {
			this.amount = MAX_AMOUNT;
			this.stack = true;
		} else {
			this.amount++;
		}
		return true;
	}

	/**
	 * Leaving stack mode lands on 63, one below the cap, instead of staying at 64.
	 */
	boolean decrease() {
		if (this.stack) {
			this.stack = false;
			this.amount = MAX_AMOUNT - 1;
			return true;
		}
		if (this.amount == MIN_AMOUNT) {
			return false;
		}
		this.amount--;
		return true;
	}

	void selectStack() {
		this.stack = true;
	}

	void selectAmount(int amount) {
		this.amount = Math.max(MIN_AMOUNT, Math.min(MAX_AMOUNT, amount));
		this.stack = false;
	}
}

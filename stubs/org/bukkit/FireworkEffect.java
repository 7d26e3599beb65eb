// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

public final class FireworkEffect {
	public enum Type {
		BALL
	}

	private final Builder builder;

	private FireworkEffect(Builder builder) {
		this.builder = builder;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {
		private boolean flicker, trail;
		private Type type = Type.BALL;
		private Color color, fade;

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			this.color = color;
			return this;
		}

		public Builder withFade(Color fade) {
			this.fade = fade;
			return this;
		}

		/**
		 * Builds even with no colour set, where Bukkit throws; withColor here also replaces the
		 * colour, where Bukkit's builder adds each one to a list.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(this);
		}
	}
}

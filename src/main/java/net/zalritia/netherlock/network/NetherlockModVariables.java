/*
 * Keeps one boolean, whether the Nether is unlocked, as saved data under a fixed name. On a server
 * level, get looks it up in the overworld's data storage and creates it with the flag false if it
 * is missing. On any other level it hands back one shared local instance that is never loaded or
 * saved. load and save use the same tag key for the flag.
 */
package net.zalritia.netherlock.network;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class NetherlockModVariables {
	/**
	 * World-wide variables, kept in the overworld's saved data so every dimension shares them.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "netherlock_mapvars";
		public boolean nether_unlocked = false;

		public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
			MapVariables data = new MapVariables();
			// A missing key reads as false, so data without the flag loads as locked.
			data.nether_unlocked = tag.getBoolean("nether_unlocked");
			return data;
		}

		@Override
		public CompoundTag save(CompoundTag nbt, HolderLookup.Provider lookupProvider) {
			nbt.putBoolean("nether_unlocked", nether_unlocked);
			return nbt;
		}

		/**
		 * Only marks the data to be written on the next save; it sends nothing anywhere.
		 */
		public void markSyncDirty() {
			this.setDirty();
		}

		/**
		 * Shared by every non-server caller, so a change made through it stays in memory only.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel _level)
				return _level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
			return clientSide;
		}
	}
}

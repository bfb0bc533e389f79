/*
 * Clears the nether_unlocked flag in this world's map variables, marks them for syncing, and tells
 * a player caller on the server that access is locked; a null entity changes nothing.
 */
package net.zalritia.netherlock.procedures;

import net.zalritia.netherlock.network.NetherlockModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class CommandLockProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		NetherlockModVariables.MapVariables.get(world).nether_unlocked = false;
		NetherlockModVariables.MapVariables.get(world).markSyncDirty();
		if (entity instanceof Player _player && !_player.level().isClientSide())
			_player.displayClientMessage(Component.literal("Nether access locked!"), false);
	}
}

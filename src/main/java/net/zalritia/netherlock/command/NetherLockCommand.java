/*
 * Registers a server command with "lock" and "unlock" subcommands, usable at permission level 2.
 * Each subcommand works out the acting entity and passes the world and that entity to the matching
 * procedure, which sets the shared nether access flag.
 */
package net.zalritia.netherlock.command;

import net.zalritia.netherlock.procedures.CommandLockProcedure;
import net.zalritia.netherlock.procedures.CommandUnlockProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class NetherLockCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.literal("NetherLock'd").requires(s -> s.hasPermission(2)).then(Commands.literal("unlock").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					// Sources with no entity, such as the server console, get a fake player
					// instead, so that the procedures, which return early on a null entity, still
					// change the flag.
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.getDirection();
					CommandUnlockProcedure.execute(world, entity);
					return 0;
				})).then(Commands.literal("lock").executes(arguments -> {
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().getPosition().x();
					double y = arguments.getSource().getPosition().y();
					double z = arguments.getSource().getPosition().z();
					Entity entity = arguments.getSource().getEntity();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);
					Direction direction = Direction.DOWN;
					if (entity != null)
						direction = entity.getDirection();
					// Same steps as the unlock branch; CommandLockProcedure clears the flag
					// instead of setting it.
					CommandLockProcedure.execute(world, entity);
					return 0;
				})));
	}
}

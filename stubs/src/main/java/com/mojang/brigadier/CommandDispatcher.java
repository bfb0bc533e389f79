// Stand-in for Brigadier: parses space-separated input against the registered tree and runs it.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", false, s -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandNode<S> node = root;
		Map<String, Object> arguments = new HashMap<>();
		String rest = input.trim();
		while (!rest.isEmpty()) {
			int space = rest.indexOf(' ');
			String word = space < 0 ? rest : rest.substring(0, space);
			CommandNode<S> next = null;
			for (CommandNode<S> child : node.getChildren()) {
				// The first usable child in the list wins, so an argument node listed before a
				// literal sibling takes the word; real Brigadier tries a matching literal first.
				if (child.canUse(source) && (child.isArgument() || child.getName().equals(word))) {
					next = child;
					break;
				}
			}
			if (next == null)
				throw new CommandSyntaxException("Unknown or incomplete command");
			if (next.isArgument()) {
				arguments.put(next.getName(), rest);
				rest = "";
			} else {
				rest = space < 0 ? "" : rest.substring(space + 1).trim();
			}
			node = next;
		}
		if (node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command");
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}

// Stand-in for Brigadier: one node of the command tree, a literal word or a greedy string argument.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class CommandNode<S> {
	private final String name;
	private final boolean argument;
	private final Predicate<S> requirement;
	private final Command<S> command;
	private final List<CommandNode<S>> children = new ArrayList<>();

	public CommandNode(String name, boolean argument, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.argument = argument;
		this.requirement = requirement;
		this.command = command;
	}

	/**
	 * Appends even when a child of that name exists; real Brigadier merges the two into one node.
	 */
	public void addChild(CommandNode<S> node) {
		children.add(node);
	}

	public List<CommandNode<S>> getChildren() {
		return children;
	}

	public String getName() {
		return name;
	}

	public boolean isArgument() {
		return argument;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public Command<S> getCommand() {
		return command;
	}
}

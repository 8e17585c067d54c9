// Stand-in for Brigadier, which is not served here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /**
     * Runs only the command of the last parsed node and follows no redirect or fork, unlike
     * Brigadier, which follows a node's redirect and runs forked commands for each source.
     */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        CommandContext<S> context = parse.getContext();
        String problem = context.getNodes().isEmpty() ? "Unknown command"
                : reader.canRead() ? "Incorrect argument for command"
                : context.getCommand() == null ? "Unknown or incomplete command" : null;
        if (reader.canRead() && !parse.getExceptions().isEmpty()) throw parse.getExceptions().values().iterator().next();
        if (problem != null) throw new CommandSyntaxException(problem, reader.getString(), reader.getCursor());
        return context.getCommand().run(context);
    }

    public ParseResults<S> parse(String input, S source) {
        return parseNodes(root, new StringReader(input), new CommandContext<>(source, input, Map.of(), null, List.of()));
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContext<S> context) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        ParseResults<S> best = null;
        for (CommandNode<S> child : relevantChildren(node, original, context.getSource())) {
            StringReader reader = new StringReader(original);
            Map<String, Object> arguments = new LinkedHashMap<>(context.getArguments());
            if (child instanceof ArgumentCommandNode<S, ?> argument) {
                try {
                    arguments.put(child.getName(), argument.getType().parse(reader));
                } catch (CommandSyntaxException e) {
                    errors.put(child, e);
                    continue;
                }
            } else {
                reader.setCursor(reader.getCursor() + child.getName().length());
            }
            if (reader.getCursor() == original.getCursor() || reader.canRead() && reader.peek() != ' ') continue;
            List<CommandNode<S>> nodes = new ArrayList<>(context.getNodes());
            nodes.add(child);
            CommandContext<S> next = new CommandContext<>(context.getSource(), original.getString(), arguments, child.getCommand(), nodes);
            ParseResults<S> result = new ParseResults<>(next, reader, Map.of());
            if (reader.canRead(2)) {
                reader.skip();
                result = parseNodes(child, reader, next);
            }
            if (best == null || rank(result) > rank(best)) best = result;
        }
        return best != null ? best : new ParseResults<>(context, original, errors);
    }

    /**
     * Prefers results with no input left, then the furthest cursor, and on a tie one carrying
     * exceptions; Brigadier orders only by input left and then prefers results without exceptions.
     */
    private long rank(ParseResults<S> result) {
        int cursor = result.getReader().getCursor();
        return (result.getReader().canRead() ? 0 : 1L << 40) + cursor * 2L + (result.getExceptions().isEmpty() ? 0 : 1);
    }

    private List<CommandNode<S>> relevantChildren(CommandNode<S> node, StringReader reader, S source) {
        CommandNode<S> literal = node.getChild(reader.getRemaining().split(" ", 2)[0]);
        if (literal instanceof LiteralCommandNode && literal.canUse(source)) return List.of(literal);
        return node.getChildren().stream().filter(c -> c instanceof ArgumentCommandNode && c.canUse(source)).toList();
    }

    /**
     * Completes the word after the last space. Argument nodes without custom suggestions offer
     * nothing here, unlike Brigadier, which then asks the argument type's own listSuggestions.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        int start = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(parse.getContext().getSource(), input, Map.of(), null, List.of());
        CommandNode<S> node = root;
        if (start > 0) {
            ParseResults<S> before = parseNodes(root, new StringReader(input.substring(0, start - 1)), context);
            CommandContext<S> reached = before.getContext();
            List<CommandNode<S>> nodes = reached.getNodes();
            if (nodes.isEmpty() || before.getReader().canRead()) return CompletableFuture.completedFuture(new Suggestions(List.of()));
            node = nodes.get(nodes.size() - 1);
            context = new CommandContext<>(context.getSource(), input, reached.getArguments(), reached.getCommand(), nodes);
        }
        List<CompletableFuture<Suggestions>> futures = new ArrayList<>();
        for (CommandNode<S> child : node.getChildren()) {
            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            if (!child.canUse(context.getSource())) continue;
            if (child instanceof LiteralCommandNode && child.getName().toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) {
                futures.add(builder.suggest(child.getName()).buildFuture());
            } else if (child instanceof ArgumentCommandNode<S, ?> argument && argument.getCustomSuggestions() != null) {
                try {
                    futures.add(argument.getCustomSuggestions().getSuggestions(context, builder));
                } catch (CommandSyntaxException ignored) {
                    futures.add(builder.buildFuture());
                }
            }
        }
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new)).thenApply(done -> {
            Map<String, Suggestion> merged = new TreeMap<>(String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder()));
            futures.forEach(f -> f.join().getList().forEach(s -> merged.putIfAbsent(s.getText(), s)));
            return new Suggestions(new ArrayList<>(merged.values()));
        });
    }
}

// Stand-in for Brigadier, which is not served here.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class DoubleArgumentType implements ArgumentType<Double> {
    private final double minimum;

    private DoubleArgumentType(double minimum) { this.minimum = minimum; }

    public static DoubleArgumentType doubleArg() { return doubleArg(-Double.MAX_VALUE); }
    public static DoubleArgumentType doubleArg(double min) { return new DoubleArgumentType(min); }

    public static double getDouble(CommandContext<?> context, String name) {
        return context.getArgument(name, Double.class);
    }

    @Override
    public Double parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double value = reader.readDouble();
        // Only a minimum is checked; Brigadier's doubleArg also takes and checks a maximum.
        if (value < minimum) {
            reader.setCursor(start);
            throw new CommandSyntaxException("Double must not be less than " + minimum + ", found " + value, reader.getString(), start);
        }
        return value;
    }
}

package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

/**
 * Stand-in for Minecraft 1.20.1 (the host): three coordinates, each absolute or relative to the
 * source (~ or ~n).
 */
public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
    public static Vec3Argument m_120841_() {
        return new Vec3Argument();
    }

    public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) {
        Coordinates coordinates = context.getArgument(name, Coordinates.class);
        Vec3 origin = context.getSource().m_81371_();
        return new Vec3(coordinates.resolve(0, origin.f_82479_), coordinates.resolve(1, origin.f_82480_), coordinates.resolve(2, origin.f_82481_));
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double[] values = new double[3];
        boolean[] relative = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    throw new CommandSyntaxException("Incomplete position, expected 3 coordinates");
                }
                reader.skip();
            }
            // Only ~ is handled, while the host also accepts ^ local coordinates.
            relative[i] = reader.canRead() && reader.peek() == '~';
            if (relative[i]) {
                reader.skip();
            }
            String number = reader.readUnquotedString();
            if (number.isEmpty() && !relative[i]) {
                throw new CommandSyntaxException("Expected a coordinate");
            }
            try {
                // Whole absolute x and z stay as typed, while the host adds 0.5 to them, so 10 64
                // 10 becomes 10.5 64 10.5 there.
                values[i] = number.isEmpty() ? 0.0 : Double.parseDouble(number);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Invalid coordinate '" + number + "'");
            }
        }
        return new Coordinates(values, relative);
    }

    /** Parsed coordinates, resolved against the source's position when read. */
    public record Coordinates(double[] values, boolean[] relative) {
        double resolve(int axis, double origin) {
            return relative[axis] ? origin + values[axis] : values[axis];
        }
    }
}

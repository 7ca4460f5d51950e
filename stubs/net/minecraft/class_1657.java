// Stand-in for Minecraft's PlayerEntity (class_1657): keeps the messages it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, 0.6f, 1.8f, x, y, z);
        attributes.put(class_5134.field_23721, 1.0);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}

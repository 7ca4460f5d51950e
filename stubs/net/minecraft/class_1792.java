// Stand-in for Minecraft's Item (class_1792), named from the registry key in its Settings (class_1793).
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
    private final String translationKey;

    public class_1792(class_1793 settings) {
        translationKey = "item." + settings.key.value().namespace() + "." + settings.key.value().path();
    }

    public class_2561 getName() {
        return class_2561.method_43471(translationKey);
    }

    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent,
            Consumer<class_2561> textConsumer, class_1836 type) {
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    public interface class_9635 {
    }

    public static class class_1793 {
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        /**
         * Max count, and below it the material, damage and speed, are ignored here; the game's
         * Settings keep them for the item.
         */
        public class_1793 method_7889(int maxCount) {
            return this;
        }

        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return this;
        }
    }
}

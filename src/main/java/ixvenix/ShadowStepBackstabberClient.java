/*
 * Client-only entry point that logs one line through the shared LOGGER and registers nothing.
 */
package ixvenix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ShadowStepBackstabberClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ShadowStepBackstabber.LOGGER.info("Shadow Step Backstabber Mod Client Initializer loaded.");
    }
}

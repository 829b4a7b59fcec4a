/*
 * The mod's common entry point: it logs one line when the mod initializes, and id() builds
 * identifiers in the MOD_ID namespace for the client code's registrations.
 */
package tanya.keys;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TanyaSKeys implements ModInitializer {
	public static final String MOD_ID = "tanyaskeys";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
    	LOGGER.info("Tanya's Keys initialized.");
    }

    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}

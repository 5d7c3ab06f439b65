/*
 * Client entry point; onInitializeClient is empty, so no client-side setup runs.
 */
package zalmelor.cubiccart.client;

import net.fabricmc.api.ClientModInitializer;

public class CubiccartsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}

package co.meltato.networking.error;

/**
 * Thrown when the user attempted to perform an action that requires communication with the network
 * but the device is currently offline.
 */
public class OfflineActionException extends Throwable {
}

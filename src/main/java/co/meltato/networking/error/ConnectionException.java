package co.meltato.networking.error;

import java.io.IOException;

/**
 * Thrown when the application cannot reach the server.
 */
public class ConnectionException extends IOException {
}

/*
 * Base type whose only contract is clearing cached data.
 */
package co.meltato.storage.repository.shared;

public abstract class Repository {
	public abstract void clear();
}

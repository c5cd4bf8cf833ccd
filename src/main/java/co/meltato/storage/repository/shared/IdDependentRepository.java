/*
 * Holds one integer key for a repository and clears the cached data whenever that key changes.
 */
package co.meltato.storage.repository.shared;

public abstract class IdDependentRepository extends Repository {
	public static final int INVALID_ID = -1;
	private int identifier = INVALID_ID;

	protected IdDependentRepository() {
	}

	public int getIdentifier() {
		return identifier;
	}

	public void setIdentifier(int identifier) {
		// Setting the same id again keeps the data.
		if (this.identifier != identifier) {
			this.identifier = identifier;
			clear();
		}
	}
}

/*
 * Shared factory that creates an InstallMode array of length index; a negative index throws
 * NegativeArraySizeException.
 */
package ixrarex.payment;

public final class InstallModeArrayFactory implements IndexedProvider {
	public static final InstallModeArrayFactory instance = new InstallModeArrayFactory();

	@Override
	public final Object applyIndex(int index) {
		return new InstallMode[index];
	}
}

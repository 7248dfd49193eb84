/*
 * Builds a scene's root layer for a surface of given size.
 */
package Graphics.Framework;

public interface IContentCreator {
	Layer Init(int width, int height);
}

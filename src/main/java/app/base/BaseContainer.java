/*
 * Abstract subclass of ContainerBase that adds no members of its own.
 */
package app.base;

import container.ContainerBase;

public abstract class BaseContainer extends ContainerBase {
}

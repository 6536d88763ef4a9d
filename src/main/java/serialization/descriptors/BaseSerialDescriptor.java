/*
 * Member-less abstract base; every SerialDescriptor method falls to subclasses.
 */
package serialization.descriptors;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class BaseSerialDescriptor implements SerialDescriptor {
}

/*
 * A j03 subclass that only carries a fixed mz3 producer.
 */
package unnamed;

public final class ProducerHolder extends j03 {
    public final mz3 producer;

    public ProducerHolder(mz3 producer) {
        this.producer = producer;
    }
}

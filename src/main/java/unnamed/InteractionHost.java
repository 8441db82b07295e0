/*
 * Two static helpers build the same default b25 from i66.R with zeros, 3 and a qf2. They then
 * forward to collectAt or observeAt with the given event type, and implementers supply transform.
 */
package unnamed;

import java.util.Map;

public interface InteractionHost extends vn5 {
   static ul1 collectAtDefault(InteractionHost interactionHost, int toolEventType) {
      Map map = nx5.a;
      b25 typeAnimFloatDefault = i66.R(0.0F, 0.0F, 3, new qf2(4294967297L));
      return interactionHost.collectAt(toolEventType, typeAnimFloatDefault);
   }

   static uh1 observeAtDefault(InteractionHost interactionHost, int toolEventType) {
      Map map = nx5.a;
      b25 typeAnimFloatDefault = i66.R(0.0F, 0.0F, 3, new qf2(4294967297L));
      return interactionHost.observeAt(toolEventType, typeAnimFloatDefault);
   }

   uh1 observeAt(int i, b25 spec);

   ul1 collectAt(int i, b25 spec);

   kt0 transform(kt0 value);
}

/*
 * Base type for script objects that hold XML values. It declares the hooks a script runtime calls
 * for XML operations: parsing attribute and element scopes, reading, testing and writing children
 * and properties, and fetching attribute references. Each instance reports its typeof as "xml".
 */
package xml;

import script.IdScriptObject;
import script.ScriptContext;
import script.ScriptRef;
import script.ScriptScope;
import script.WithScope;

public abstract class XmlEngine extends IdScriptObject {
   public abstract WithScope parseXmlAttribute(ScriptScope scope);

   public abstract WithScope parseXmlElement(ScriptScope scope);

   public abstract Object getXmlChild(ScriptContext context, Object name);

   public abstract boolean hasXmlChild(ScriptContext context, Object name);

   public abstract ScriptRef getXmlAttributes(ScriptContext context, Object name, int flags);

   public abstract ScriptRef getXmlAttribute(ScriptContext context, Object namespace, Object name, int flags);

   public abstract void putXmlProperty(ScriptContext context, Object name, Object value);

   @Override
   public String getTypeOf() {
      return "xml";
   }
}

/*
 * Builds one XmlBeans schema type system when the class is first initialized and exposes it
 * through the public typeSystem constant. The private constructor leaves that field as the only
 * entry point. The implementation is loaded reflectively, so the XmlBeans runtime needs to be
 * present only when the class is first used.
 */
package talletix.system.s037E9D1ED76AF84E34ADB65E0D0B8D19;

/**
 * An XmlBeans Type System
 * Holds a type system description for XmlBeans to use at runtime.
 */
public class TypeSystemHolder
{
  private TypeSystemHolder() { }

  /**
   * An XmlBeans Type System
   */
  public static final com.bea.xml.SchemaTypeSystem typeSystem = loadTypeSystem();

  private static final com.bea.xml.SchemaTypeSystem loadTypeSystem()
  {
    try
    {
      // The implementation is loaded through this holder's own class loader and receives the
      // holder class as its single constructor argument. This runs inside a static initializer, so
      // either RuntimeException below reaches callers as an ExceptionInInitializerError.
      return (com.bea.xml.SchemaTypeSystem)
         (Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true,
            TypeSystemHolder.class.getClassLoader()).getConstructor
                (Class.class).newInstance
                    (TypeSystemHolder.class));
    }

    catch (ClassNotFoundException e)
    {
      throw new RuntimeException("Cannot load com.bea.xbean.SchemaTypeSystemImpl: " +
         "make sure xbean.jar is on the classpath.", e);
    }

    catch (Exception e)
    {
      throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" +
         e.toString() + "): is the version of xbean.jar correct?", e);
    }
  }
}

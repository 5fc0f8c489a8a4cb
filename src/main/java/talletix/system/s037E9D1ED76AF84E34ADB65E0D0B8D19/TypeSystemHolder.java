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

  /**
   * Cached by loadTypeSystem on first use; null until the conditional expressions there fill it.
   */
  static Class typeSystemHolderClass;
  static Class classClass;

  private static final com.bea.xml.SchemaTypeSystem loadTypeSystem()
  {
    try
    {
      // Loads the implementation through this holder's own class loader and invokes its
      // constructor that takes a Class, passing this holder class as the argument.
      return (com.bea.xml.SchemaTypeSystem)
         (Class.forName("com.bea.xbean.schema.SchemaTypeSystemImpl", true,
            (typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("talletix.system.s037E9D1ED76AF84E34ADB65E0D0B8D19.TypeSystemHolder")) : typeSystemHolderClass).getClassLoader()).getConstructor
                (classClass == null ? (classClass = classForName("java.lang.Class")) : classClass).newInstance
                    ((typeSystemHolderClass == null ? (typeSystemHolderClass = classForName("talletix.system.s037E9D1ED76AF84E34ADB65E0D0B8D19.TypeSystemHolder")) : typeSystemHolderClass)));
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

  /**
   * Wraps the checked exception as NoClassDefFoundError and keeps the cause; being an Error, it
   * passes through both catch blocks of loadTypeSystem.
   */
  static Class classForName(String className)
  {
    try
    {return Class.forName(className);}
    catch (ClassNotFoundException e)
    {throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);}
  }
}

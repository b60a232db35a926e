package standin;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Renderer stand-in: an OpenGL ES 1.1 context that draws nothing. Every call does nothing and
 * returns its type's default; glGetString answers a version. It lets libGDX's Android backend run
 * the game where no GL thread or EGL exists, as under Robolectric.
 */
public final class NullGL
{
	public static final String VERSION = "OpenGL ES-CM 1.1 stand-in";

	public static GL10 create()
	{
		return (GL10) Proxy.newProxyInstance(NullGL.class.getClassLoader(), new Class<?>[] { GL11.class },
				new InvocationHandler()
				{
					@Override
					public Object invoke(Object proxy, Method method, Object[] args)
					{
						Class<?> type = method.getReturnType();
						if (type == String.class)
							return VERSION;
						// A one-element array of a primitive type holds that type's default value.
						return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
					}
				});
	}
}

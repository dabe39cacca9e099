// Stand-in for the device's OpenGL under Robolectric, which has none: a GL10 that takes every call and draws nothing.
package com.melverio.device;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public final class HeadlessGL {
	private HeadlessGL() {
	}

	/** A GL10 whose calls do nothing and return 0, false or null. */
	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if (method.getDeclaringClass() == Object.class) {
							return name.equals("equals") ? proxy == args[0]
									: name.equals("hashCode") ? System.identityHashCode(proxy) : "HeadlessGL";
						}
						Class<?> type = method.getReturnType();
						return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
					}
				});
	}
}

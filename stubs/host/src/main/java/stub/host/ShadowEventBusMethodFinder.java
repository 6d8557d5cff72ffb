/*
 * Stand-in for the host's part of EventBus's subscriber lookup (not EventBus itself): EventBus reads a subscriber
 * class's methods with getDeclaredMethods, which on a device (ART) lists a class's public methods by name and on the
 * JVM in an order that changes from run to run. EventBus 3.2's check of overridden subscriber methods depends on that
 * order (the game screen overrides one of its three), so this Robolectric shadow reads the methods by name as a
 * device does and hands each @Subscribe method to EventBus's own checks, as EventBus does.
 */
package stub.host;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberMethod;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "org.greenrobot.eventbus.SubscriberMethodFinder", isInAndroidSdk = false)
public class ShadowEventBusMethodFinder {

    /** Bridge and synthetic methods (the compiler's), which EventBus skips with abstract and static ones. */
    private static final int IGNORED = Modifier.ABSTRACT | Modifier.STATIC | 0x40 | 0x1000;

    @Implementation
    protected void findUsingReflectionInSingleClass(
            @ClassName("org.greenrobot.eventbus.SubscriberMethodFinder$FindState") Object findState)
            throws ReflectiveOperationException {
        Class<?> clazz = (Class<?>) field(findState, "clazz").get(findState);
        @SuppressWarnings("unchecked")
        List<SubscriberMethod> found = (List<SubscriberMethod>) field(findState, "subscriberMethods").get(findState);
        Method checkAdd = findState.getClass().getDeclaredMethod("checkAdd", Method.class, Class.class);
        checkAdd.setAccessible(true);
        Method[] methods = clazz.getDeclaredMethods();
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            int modifiers = method.getModifiers();
            if (subscribe == null || (modifiers & Modifier.PUBLIC) == 0 || (modifiers & IGNORED) != 0
                    || method.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> eventType = method.getParameterTypes()[0];
            if ((Boolean) checkAdd.invoke(findState, method, eventType)) {
                found.add(new SubscriberMethod(method, eventType, subscribe.threadMode(), subscribe.priority(),
                        subscribe.sticky()));
            }
        }
    }

    private static Field field(Object owner, String name) throws NoSuchFieldException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

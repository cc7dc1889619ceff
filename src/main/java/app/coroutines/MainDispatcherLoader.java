/*
 * Builds the single main-thread dispatcher when the class loads: it gathers MainFactory instances
 * from a one-element list, keeps the first, and wraps a Handler on the platform's main Looper in a
 * HandlerMainDispatcher. Any throw here fails class initialisation, so every later access to
 * mainDispatcher fails too.
 */
package app.coroutines;

import android.os.Looper;

import androiddispatch.HandlerMainDispatcher;
import androiddispatch.Handlers;
import androiddispatch.MainFactory;

import sequences.IteratorSequence;
import sequences.OnceSequence;
import sequences.SequenceUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final HandlerMainDispatcher mainDispatcher;

    static {
        // Reading the field makes sure its class is initialised first
        int marker = InitConstants.MARKER;
        MainFactory factory = null;
        String fastLoaderFlag = null;
        // A SecurityException is treated the same as an unset property.
        try {
            fastLoaderFlag = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoaderFlag != null) {
            Boolean.parseBoolean(fastLoaderFlag);
        }
        Iterator iterator;
        try {
            iterator = Arrays.asList(new MainFactory[]{new MainFactory()}).iterator();
        } catch (Throwable e) {
            // A failure while building the factory list surfaces as a ServiceConfigurationError
            // that keeps the original exception as its cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IteratorSequence sequence = new IteratorSequence(1, iterator);
        Iterator factories = SequenceUtils.toList(new OnceSequence(sequence)).iterator();
        // The first factory is taken; any further ones are only touched through getClass.
        if (factories.hasNext()) {
            factory = (MainFactory) factories.next();
            if (factories.hasNext()) {
                factory.getClass();
                do {
                    ((MainFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        if (factory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        // Without a main Looper no Handler can be built, so initialisation stops here.
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        mainDispatcher = new HandlerMainDispatcher(Handlers.createHandler(mainLooper), false);
    }
}

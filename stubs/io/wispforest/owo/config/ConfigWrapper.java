// Stand-in for owo-lib's ConfigWrapper: the model in config/<name>.json5, read and written with Jankson.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public abstract class ConfigWrapper<C> {
    private final Class<C> modelClass;
    private final Jankson jankson;
    private final Path file;
    C instance;

    protected ConfigWrapper(Class<C> modelClass) { this(modelClass, builder -> {}); }

    protected ConfigWrapper(Class<C> modelClass, Consumer<Jankson.Builder> janksonBuilder) {
        this.modelClass = modelClass;
        Jankson.Builder builder = Jankson.builder();
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        // The file lies in a config folder under the working directory, not in the loader's config
        // directory that owo-lib resolves through Fabric Loader.
        this.file = Path.of("config", modelClass.getAnnotation(Config.class).name() + ".json5");
        try {
            this.instance = modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void load() {
        if (!Files.exists(file)) {
            save();
            return;
        }
        try {
            instance = jankson.fromJson(jankson.load(file.toFile()), modelClass);
        } catch (Exception e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, jankson.toJson(instance).toJson(true, true));
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
    }

    public <T> Option<T> optionForKey(Option.Key key) {
        try {
            return new Option<>(this, modelClass.getField(key.name()));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}

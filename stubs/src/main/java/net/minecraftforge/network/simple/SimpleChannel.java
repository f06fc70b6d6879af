// Stand-in for Forge's SimpleChannel, on one machine: sendToServer writes the message's index and
// its encoder's bytes, then the "server" reads them back, decodes a new message and runs the
// registered handler for the integrated server's player.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buffer, NetworkEvent.Context context) {
            M message = decoder.apply(buffer);
            handler.accept(message, () -> context);
            if (!context.handled) throw new IllegalStateException("Nothing handled " + message.getClass().getSimpleName());
        }
    }

    private final List<Message<?>> messages = new ArrayList<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.add(new Message<>(index, type, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        // Picks the first registration whose type the message fits, subclasses included; Forge
        // looks up the message's exact class.
        Message<M> sent = (Message<M>) messages.stream().filter(m -> m.type.isInstance(message)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(sent.index);
        sent.encoder.accept(message, buffer);

        // Decodes and handles the message within this call, with the client player as sender;
        // Forge sends it over the connection.
        int index = buffer.readByte();
        Message<?> received = messages.stream().filter(m -> m.index == index).findFirst().orElseThrow();
        received.receive(buffer, new NetworkEvent.Context((ServerPlayer) Minecraft.m_91087_().f_91074_));
    }
}

/*
 * Zero-argument factory that builds one of two gaming repositories from the values held by an
 * IxvaZoContainer, with count choosing which. Count 0 yields a QuaveRa repository built from its
 * remote source, its SSE remote source, its mapper and the IO dispatcher. Any other count yields
 * the general gaming repository, which takes the container's local source, remote source, mapper
 * and QuaveRa repository. Each invoke constructs a new repository object; the dependencies come
 * from the container's getValue calls.
 */
package ixvazo;

import com.norrivia.multiplatform.data.gaming.offer.data.GamingRepositoryImpl;
import com.norrivia.multiplatform.data.gaming.offer.data.mapper.IxvaZoRepositoryMapper;
import com.norrivia.multiplatform.data.gaming.offer.data.source.local.IxvaZoLocalSource;
import com.norrivia.multiplatform.data.gaming.offer.data.source.remote.IxvaZoRemoteSource;
import com.norrivia.multiplatform.data.gaming.offer.di.IxvaZoContainer;
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.QuaveRaRepositoryImpl;
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.mapper.QuaveRaMapper;
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaRemoteSource;
import com.norrivia.multiplatform.data.gaming.offer.quavera.data.source.remote.QuaveRaSseRemoteSource;
import com.norrivia.multiplatform.data.gaming.offer.quavera.domain.QuaveRaRepository;

import app.dispatchers.DispatcherProvider;
import kotlin.jvm.functions.Function0;

public final class GamingRepositoryFactory implements Function0 {
	/**
	 * Fixed at construction, so one instance always builds the same kind of repository.
	 */
	public final int count;
	public final IxvaZoContainer container;


	public GamingRepositoryFactory(IxvaZoContainer container, int count) {
		this.count = count;
		this.container = container;
	}

	@Override
	public final Object invoke() {
		// Only 0 picks the QuaveRa branch; 1, 2 or a negative count all fall to the default
		// branch.
		switch (count) {
			case 0:
				return new QuaveRaRepositoryImpl((QuaveRaRemoteSource) container.quaveRaRemoteSource.getValue(),
						(QuaveRaSseRemoteSource) container.quaveRaSseRemoteSource.getValue(),
						(QuaveRaMapper) container.quaveRaMapper.getValue(),
						DispatcherProvider.io);
			default:
				// Dependencies are fetched remote first, but the constructor below takes the local
				// source first, then the remote one.
				IxvaZoRemoteSource remoteSource = (IxvaZoRemoteSource) container.ixvaZoRemoteSource.getValue();
				IxvaZoLocalSource localSource = (IxvaZoLocalSource) container.ixvaZoLocalSource.getValue();
				IxvaZoRepositoryMapper repositoryMapper = (IxvaZoRepositoryMapper) container.ixvaZoRepositoryMapper.getValue();
				// The general repository receives the container's QuaveRa repository rather than
				// building one here, so both branches can end up sharing what the container
				// supplies.
				QuaveRaRepository quaveRaRepository = (QuaveRaRepository) container.quaveRaRepository.getValue();
				return new GamingRepositoryImpl(localSource,
						remoteSource,
						repositoryMapper,
						quaveRaRepository);
		}
	}
}

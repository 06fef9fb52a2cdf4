package app.coin

/** The coin wallet's calls, as the repositories name them: CoinRepository holds them over WalletApi. */
typealias CoinApi = CoinRepository

// Stand-in for the shop's server: answers the app's routes from a JSON data file, keeping logins and
// collections in memory. node stubs/server.js stubs/shop.json 8765
const http = require('http'), fs = require('fs'), crypto = require('crypto');
const [file, port] = process.argv.slice(2);
const d = JSON.parse(fs.readFileSync(file, 'utf8'));
const start = Math.floor(Date.now() / 1000), tokens = {}, collects = new Set();
const ok = (result, msg) => ({status: 1, msg, result});
const fail = (msg, status = -1) => ({status, msg});
const api = {
  groupGoods: (p, g, user) => ok({
    product: {...g, isCollect: +collects.has(user + ':' + g.goodsID), commentTitleModel: {totalSum: g.comments.length,
      highRate: Math.round(100 * g.comments.filter(c => c.rank >= 4).length / g.comments.length)}},
    store: d.stores.find(s => s.storeId == g.storeId), fightGroupsGood: g.team, specPriceMap: g.specPrice}),
  teamList: (p, g) => {
    const now = Math.floor(Date.now() / 1000);
    return ok(d.teams.filter(t => t.goodsID == g.goodsID && start - t.foundAgo + t.timeLimit > now)
      .map(t => ({...t, foundTime: start - t.foundAgo, surplus: t.need - t.joined, serverTime: now})));
  },
  collectGoods: (p, g, user) => {
    if (!user) return fail('请重新登录', -100);
    const key = user + ':' + g.goodsID;
    return collects.delete(key) ? ok(null, '已取消收藏') : (collects.add(key), ok(null, '收藏成功'));
  },
  login: p => {
    const u = d.users.find(u => u.account == p.account && u.password == p.password);
    if (!u) return fail('账号或密码错误');
    const token = crypto.randomUUID();
    tokens[token] = u.userID;
    return ok({...u, password: undefined, token});
  },
  config: () => ok(d.config),
  goodsJieshao: (p, g) => ({status: 1, data: g.ads}),
};
const pages = {
  goodsContent: (p, g) => g.content,
  goodsComment: (p, g) => g.comments.map(c => `<p>${c.nickname}(${c.rank}): ${c.content}</p>`).join(''),
  appServiceContact: p => `<p>${p.nickname || ''} @ ${d.stores.find(s => s.storeId == p.store_id).storeName}</p>`,
};
http.createServer((req, res) => {
  let body = '';
  req.on('data', c => body += c).on('end', () => {
    const url = new URL(req.url, 'http://localhost');
    const p = Object.fromEntries([...new URLSearchParams(body), ...url.searchParams]);
    const a = p.a || url.pathname.split('/').pop(), g = d.goods.find(g => g.goodsID == p.goods_id);
    const user = p.token && tokens[p.token] == p.user_id ? p.user_id : null;
    const send = (type, text) => res.writeHead(200, {'Content-Type': type, Connection: 'close'}).end(text);
    if (url.pathname.endsWith('.png')) send('image/png', fs.readFileSync(__dirname + '/placeholder.png'));
    else if (pages[a]) send('text/html; charset=utf-8', pages[a](p, g));
    else if (api[a]) send('application/json', JSON.stringify(g || a == 'login' || a == 'config' ? api[a](p, g, user) : fail('商品不存在')));
    else res.writeHead(404).end();
  });
}).listen(port, '127.0.0.1', () => console.log('listening on ' + port));
